/*
 * Builds one DsbListVersionStore per list name and checks that saving, reading and deleting a
 * version for one list leaves every other list's version as it was.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The list versions ListDownloader keeps in the DSB database. */
@RunWith(RobolectricTestRunner.class)
public class DsbListVersionStoreTest {
    @Test
    public void versionIsSavedReplacedAndDeletedPerList() {
        DsbListVersionStore phishing = new DsbListVersionStore(RuntimeEnvironment.getApplication(), "phishing");
        DsbListVersionStore hosts = new DsbListVersionStore(RuntimeEnvironment.getApplication(), "hosts");
        // A list with no saved version reads as an empty string.
        assertEquals("", phishing.getVersion());
        assertTrue(phishing.saveVersion("Phishing:1:0", "phishing"));
        assertTrue(hosts.saveVersion("Hosts:3:1", "hosts"));
        // Saving again for the same list replaces its version, and save still returns true.
        assertTrue(phishing.saveVersion("Phishing:1:1", "phishing"));
        assertEquals("Phishing:1:1", phishing.getVersion());
        assertEquals("Hosts:3:1", hosts.getVersion());
        // Deleting a list returns true and clears only that list's version.
        assertTrue(phishing.deleteList("phishing"));
        assertEquals("", phishing.getVersion());
        assertEquals("Hosts:3:1", hosts.getVersion());
    }

    @Test
    public void savingOneListLeavesAnotherListAtTheSameVersion() {
        DsbListVersionStore malware = new DsbListVersionStore(RuntimeEnvironment.getApplication(), "malware");
        DsbListVersionStore domains = new DsbListVersionStore(RuntimeEnvironment.getApplication(), "domains");
        assertTrue(malware.saveVersion("x:1:0", "malware"));
        // Both lists hold the same version text, so the update to malware must be matched by list
        // name and not by version, or domains would change too.
        assertTrue(domains.saveVersion("x:1:0", "domains"));
        assertTrue(malware.saveVersion("x:1:1", "malware"));
        assertEquals("x:1:1", malware.getVersion());
        assertEquals("x:1:0", domains.getVersion());
    }
}
