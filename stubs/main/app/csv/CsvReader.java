// Stand-in name for opencsv's CSVReader (served) as the vendor table loader calls it: the real
// reader, with readNext and close.
package app.csv;

import com.opencsv.CSVReader;

import java.io.Reader;

public class CsvReader extends CSVReader {
    public CsvReader(Reader reader) {
        super(reader);
    }
}
