/*
 * Stores a language code and a language position as strings in the private "langandstate"
 * preferences file, and reads them back with defaults when they are unset.
 */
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
        // One editor is kept and shared by both setters.
        editor=sharedPreferences.edit();
    }
    public void setLanguage(String language)
    {
        editor.putString("lang",language);
        // commit writes to disk synchronously on the calling thread before returning.
        editor.commit();
    }

    public void setLanguagePosition(String pos)
    {
        // The position is stored as a string, not an int.
        editor.putString("langstate",pos);
        editor.commit();
    }
    public String getLanguagePosition()
    {
        // Returns "0" until setLanguagePosition has stored a value.
        return sharedPreferences.getString("langstate","0");
    }
    public String getLanguage()
    {
        // Returns "en-US" until setLanguage has stored a value.
        return sharedPreferences.getString("lang","en-US");

    }
}
