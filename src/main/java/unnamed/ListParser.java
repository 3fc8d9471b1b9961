package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Create list from text
 */
public abstract class ListParser {
    private Object logTag = this;

    /**
    * Read first line and convert it to entry name<br>
    * @param data text for reading<br>
    * @param database database receiving the entry name<br>
    * @return converted input into string list<br>
    */
    private List<String> readLines(String data, EntryDatabase database) {
        // clear entry block from quote signs
        data = data.replaceAll("\"", "");
        // read all lines
        String[] lines = data.split("\n");
        ArrayList<String> result = new ArrayList<String>(Arrays.asList(lines));
        if (!result.isEmpty()) {
            String firstLine = result.get(0);
            // A header without "update" resets the database before the header is validated, so a
            // rejected full-list header still leaves it cleared.
            if (!firstLine.contains("update")) {
                database.reset();
            }
            try {
                // check first line must have correct sectionName
                database.setListInfo(parseSectionName(firstLine), database.getListName());
                result.remove(0);
            } catch (ListFormatException e) {
                // A bad header drops every line, so nothing is added or removed.
                result.clear();
            }
        }
        return result;
    }

    /**
     * The line must be "[non-digits digits.digits]". For example, "[Hosts update 1.2]" becomes
     * "Hosts:1:2"; any other spaces become colons too.
     */
    public String parseSectionName(String line) throws ListFormatException {
        if (!line.matches("^\\[\\D{1,}\\ \\d{1,}\\.\\d{1,}\\]$")) {
            throw new ListFormatException("Line not valid");
        }
        return line.substring(1, line.length() - 1).replace(" update", "").replace(".", ":").replace(" ", ":");
    }

    /**
     * Load list into database according to entry type<br>
     * @param list list for loading<br>
     * @param database database where we will store list<br>
     */
    public void loadList(String list, EntryDatabase database) {
        // check if loaded are correct
        if (list == null || list.isEmpty()) {
            return;
        }
        // read input and get entry type
        List<String> lineList = readLines(list, database);
        // list for adding entry to database
        List<AbstractPair> entriesToAdd = new ArrayList<AbstractPair>();

        // "-" lines are removed at once, while "+" lines are collected and added after the loop. A
        // pair both added and removed in one list therefore ends up added. Lines starting with any
        // other character are ignored.
        for (Iterator<String> iterator = lineList.iterator(); iterator.hasNext(); ) {
            String line = iterator.next();
            // blank lines carry no entry
            if (line.isEmpty()) {
                continue;
            }
            if (String.valueOf(line.charAt(0)).equals("+")) {
                AbstractPair pair = createEntry(line);
                entriesToAdd.add(pair);
            } else if (String.valueOf(line.charAt(0)).equals("-")) {
                AbstractPair pair = createEntry(line);
                database.removeEntry(pair);
            }
        }

        database.addEntries(entriesToAdd);
        Logger.getInstance().log(logTag, "DSB", "DATA_BASE", CallerInspector.getCallerMethodName(2), "Save list: " + database.getListName(), true);
    }

    public abstract AbstractPair createEntry(String line);
}
