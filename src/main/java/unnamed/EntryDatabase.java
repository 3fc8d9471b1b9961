package unnamed;

import java.util.List;

/**
 * The store a DSB list is loaded into by ListParser: its name and version, and its entries.
 */
public interface EntryDatabase {
    void reset();

    String getListName();

    void setListInfo(String sectionName, String listName);

    void addEntries(List<AbstractPair> entries);

    void removeEntry(AbstractPair entry);
}
