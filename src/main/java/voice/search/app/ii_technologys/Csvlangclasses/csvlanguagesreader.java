/*
 * Reads a UTF-8 text stream line by line and splits each line on commas, returning the arrays in
 * file order. read consumes and closes the stream passed to the constructor, so each instance can
 * read only once.
 */
package voice.search.app.ii_technologys.Csvlangclasses;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Reads a CSV stream into one array of fields per line, in file order.
 */
public class csvlanguagesreader {
    InputStream inputStream;

    public csvlanguagesreader(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public ArrayList<String[]> read() {
        ArrayList<String[]> resultList = new ArrayList<>();
        // try-with-resources closes the reader, and with it the wrapped stream, even when reading
        // fails.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
            String csvLine;
            while ((csvLine = reader.readLine()) != null) {
                // The split knows no quoting, so a comma inside a field splits it too, and
                // trailing empty fields are dropped: "a,b," gives two items.
                resultList.add(csvLine.split(","));
            }
        } catch (IOException ex) {
            // An I/O failure is rethrown unchecked with only the exception's text, so callers need
            // no throws clause.
            throw new RuntimeException("Error in reading CSV file: " + ex);
        }
        return resultList;
    }
}
