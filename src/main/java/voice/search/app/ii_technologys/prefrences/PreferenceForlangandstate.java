package voice.search.app.ii_technologys.prefrences;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceForlangandstate {
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    String position;
    public PreferenceForlangandstate(Context context)
    {
        sharedPreferences=context.getSharedPreferences("langandstate",Context.MODE_PRIVATE);
        // Both setters reuse this one editor.
        editor=sharedPreferences.edit();
    }
    public void setdata(String pos)
    {
        editor.putString("lang",pos);
        // commit writes to disk synchronously on the calling thread.
        editor.commit();
    }

    public void setname(String pos)
    {
        editor.putString("langstate",pos);
        editor.commit();
    }
    public String getname()
    {
        // Returns "0" until setname has stored a value.
        return sharedPreferences.getString("langstate","0");
    }
    public String getdata()
    {
        // Returns "en-US" until setdata has stored a value.
        return sharedPreferences.getString("lang","en-US");

    }
}
