/*
 * Opens a SharedPreferences file whose name is chosen once and then remembered through an empty
 * marker file. The marker sits in a directory beside the app's files directory. On construction
 * the store looks for an existing marker for any supplied base name joined to one of the decoded
 * prefix entries. If none is found, it picks one such combination at random and renames or creates
 * a marker for it. Any failure falls back to the given default name. The accessors wrap getString,
 * putString with apply, contains and remove on that one file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class PrefsStore {

  /**
   * Each entry is appended after a base name to form a candidate. findExistingPrefix walks these
   * entries in the outer loop, so an earlier entry wins when markers exist for several. There are
   * 30 entries.
   */
  public static final String[] prefixes = {
      StringDecoder.decodeBytes(StringDecoder.toBytes("3700095F47916782C81C69B6445BD8C6C995503DD0B22CC60C195147F16C255772")),
      StringDecoder.decodeBytes(StringDecoder.toBytes("66220F7B27916394F82057E56868ECFFB5B35E01B5D508DE29")),
      StringDecoder.decodeBytes(StringDecoder.toBytes("406D315E528F6894F90963B77352F1BEBF894524DA")),
      StringDecoder.decodeBytes(StringDecoder.toBytes("546F215B53AA7C82C57A42C46A68F0B4EF9B683DC1C330DF1B4A7461E95C6F474F1F336472AE58AA")),
      StringDecoder.decodeBytes(StringDecoder.toBytes("4C362625718F63A4A30B77CB6874E9B1D3EA3537C4C01EE137195C45EE4C3233642F162571856A81")),
      StringDecoder.decodeBytes(StringDecoder.toBytes("66362A296BDD6A9DD13E6CB64475F7CCE6AC3339BBCD2CC92D15515DFB6D1A455B2B2B765ADD4188")),
      StringDecoder.decodeBytes(StringDecoder.toBytes("471C745E6F9B1997F4303FF57A42FFD6CB8A772CB7E026C315774743C04310684A0304")),
      StringDecoder.decodeBytes(StringDecoder.toBytes("492A24737F8557BECA0C3EB22454F8C5CB8C4227DBB723DC0F4A555FB375136D5420736F518916DF")),
      StringDecoder.decodeBytes(StringDecoder.toBytes("4B6B06726E9269AFFD0F44C05812D0EFEBA85603C0CB109507787057EE571679561B305174")),
      StringDecoder.decodeBytes(StringDecoder.toBytes("560F0A2429D04782D6233BEE454FDBD6E5895607EEC707D914472A23FC3C1C513B3817")),
      StringDecoder.decodeBytes(StringDecoder.toBytes("446923672D8A6B8BD52148B75A7BDEE1C1894160C1C41AF4336D5425E0742161511C")),
      StringDecoder.decodeBytes(StringDecoder.toBytes("352B3A24599A66D9A12647E46E75FDCDDE84630FEBCF38C403672F63CC46654C4B3C")),
      StringDecoder.decodeBytes(StringDecoder.toBytes("660F134B64837AB4D87961D7746AF0D1D3B8513FCBF40DFE16682F50BB69655A3A0A22734EAE")),
      StringDecoder.decodeBytes(StringDecoder.toBytes("6131106E6BBD4A9AD53A6CB52556ADE0CB8E466DF1F12FE956535753CC410359516C0665488C1997")),
      StringDecoder.decodeBytes(StringDecoder.toBytes("6D36022A2BB11DD5A50969C8586AAEF0E4894E05DAE925EA566D5A21E941354F4F352F")),
      StringDecoder.decodeBytes(StringDecoder.toBytes("4D1E242F58995887A27C4CC95B76DFBFB78A3711B1D503C929736B22E64034697915234B7DBF4A82C52D46E37147F9D0FE")),
      StringDecoder.decodeBytes(StringDecoder.toBytes("4D36284F4EA5459BC03F64CF6F5BE9EABEBF462FB3C506E02C584B45BC3710493B63095972A9")),
      StringDecoder.decodeBytes(StringDecoder.toBytes("6E1D747A5C8543A5A57F75FD7D4AFFD0BEB24617C0BF28CB30135066DA512D64306E037678BE5DBF")),
      StringDecoder.decodeBytes(StringDecoder.toBytes("546B264D7CA25E89A4387AE64B7BD9E1D4934D63FBCF39991179765BC776136F52292B44")),
      StringDecoder.decodeBytes(StringDecoder.toBytes("740D215951A97ADAA6186CDF5513F4EEC5905E02DAB627EF504B2D77CF6B27315B35017159A25F9F")),
      StringDecoder.decodeBytes(StringDecoder.toBytes("30300645738F7EDFF8237BDF4F49C8FECE8F6707F1D31AED5642562AD9561455686876")),
      StringDecoder.decodeBytes(StringDecoder.toBytes("463E126578A147BCCA2648E06464DAFFF3886B26F4B22ADB1552245DE972157554302844559E6499")),
      StringDecoder.decodeBytes(StringDecoder.toBytes("590F715426A41FA9E71D62FE4853EACEFEB44D6CE2D70BE82855755CFC4E303B76322C2C488C5982")),
      StringDecoder.decodeBytes(StringDecoder.toBytes("671E304478A06797A01C69C97A4EDDCDC9A5450DE0F60CE9106D5B5DEF6912655137754A2EAF788A")),
      StringDecoder.decodeBytes(StringDecoder.toBytes("7633047226BF4594E2017ED32565A9B2C3A5616DD0E550D814604478FD7D1F347734322D")),
      StringDecoder.decodeBytes(StringDecoder.toBytes("5416126C7A9B5E94F6283BCF5664AFE9C5AC412DD2F45BE0514576")),
      StringDecoder.decodeBytes(StringDecoder.toBytes("626D382F74DD478BD9306DF67E6EA8EAC2AC4C6CF4FE0BF817765B74C635307A650B0F")),
      StringDecoder.decodeBytes(StringDecoder.toBytes("4534066F59877E8CA20139C97073CCFFDDB4631EB7CA1CF635455178FD6723763A30276476871888")),
      StringDecoder.decodeBytes(StringDecoder.toBytes("6B2C382471811BA7E92766CC4C1BD7C1D4946127CAF41094394C6427E95C2234733F2B5175B06DB5")),
      StringDecoder.decodeBytes(StringDecoder.toBytes("4E12375E7C8B19D8F11847E34F44D9B7FE9E6D11"))};
  /**
   * The methods decode the same string inline rather than reading this constant.
   */
  public static final String fileSuffix = StringDecoder.decodeString("2D222D71");
  /**
   * The separator on both sides lets the value sit between the parent of the files directory and a
   * marker file name.
   */
  public static final String dirPath = File.separatorChar + StringDecoder.decodeBytes(StringDecoder.toBytes("7032216F7B8C719DE22F69F4")) + File.separatorChar;
  public final SharedPreferences prefs;

  public PrefsStore(Context context, String newName, String[] names) {
    // Mode 0 is Context.MODE_PRIVATE.
    this.prefs = context.getSharedPreferences(resolvePrefsName(context, newName, names), 0);
  }

  public String getString(String str) {
    // A missing key gives null.
    return this.prefs.getString(str, null);
  }

  public void putString(String str, String str2) {
    SharedPreferences.Editor edit = this.prefs.edit();
    edit.putString(str, str2);
    // apply updates the in-memory values at once and writes to disk asynchronously.
    edit.apply();
  }

  public boolean hasKey(String str) {
    return this.prefs.contains(str);
  }

  public void remove(String str) {
    SharedPreferences.Editor edit = this.prefs.edit();
    edit.remove(str);
    edit.apply();
  }

  /**
   * Checks for a marker stored under newName, the default name, rather than under a generated
   * name.
   */
  public final boolean markerExists(Context context, String newName) throws SecurityException {
    // The parent of getFilesDir is the app's data directory, so markers live beside the files
    // directory and not inside it.
    String filesDir = context.getFilesDir().getParent();
    return new File(filesDir + dirPath + newName + StringDecoder.decodeString("2D222D71")).exists();
  }

  public final String resolvePrefsName(Context context, String newName, String[] names) {
    try {
      String prefsName = findExistingPrefix(context, names);
      // An existing marker wins, so later constructions reuse the name chosen earlier.
      if (!prefsName.isEmpty()) {
        return prefsName;
      }

      List<String> candidates = new LinkedList<>();
      // The candidate count is names.length times 30, for example 2 names give 60.
      collectCandidates(names, candidates);

      File dir = new File(context.getFilesDir().getParent() + dirPath);
      // The mkdir result is ignored. If the directory cannot be made, the later marker operation
      // fails and the catch returns the default name.
      dir.mkdir();

      Random random = new Random();
      // With an empty names array the list is empty, and nextInt(0) throws
      // IllegalArgumentException, which falls through to the default name.
      String newPrefsName = candidates.get(random.nextInt(candidates.size()));

      // A marker left under the default name is moved to the new name. Otherwise a new marker is
      // created.
      if (markerExists(context, newName)) {
        renameMarkerFile(context, newName, newPrefsName);
      } else {
        createMarkerFile(context, newPrefsName);
      }
      return newPrefsName;

    } catch (Exception e) {
      return newName;
    }
  }

  /**
   * Returns the first match as base name plus entry. If nothing matches it returns the fallback
   * decoded value, and resolvePrefsName only goes on to random selection when the result is empty.
   */
  public final String findExistingPrefix(Context context, String[] names) throws SecurityException{
    for (String currentPrefix : prefixes) {
      for (String currentName : names) {
        // The directory path is recomputed on each inner iteration.
        String filesDir = context.getFilesDir().getParent();
        String filePath = filesDir + dirPath + currentName + currentPrefix + StringDecoder.decodeString("2D222D71");
        if (new File(filePath).exists()) {
          return currentName + currentPrefix;
        }
      }
    }
    return StringDecoder.decodeString("");
  }

  /**
   * Appends every combination to the caller's list, in the same entry-then-name order that
   * findExistingPrefix uses.
   */
  public final void collectCandidates(final String[] names, final List<String> candidates) throws SecurityException {
    for (String prefix : prefixes) {
      for (String name : names) {
        candidates.add(name + prefix);
      }
    }
  }

  public final void createMarkerFile(Context context, String prefsName) throws IOException {
    String path = context.getFilesDir().getParent();
    File file = new File(path + dirPath + prefsName + StringDecoder.decodeString("2D222D71"));
    // createNewFile returns false when the file already exists, and that case is turned into an
    // IOException here.
    if (!file.createNewFile()) {
      throw new IOException(StringDecoder.decodeBytes(StringDecoder.toBytes("5032216F7B8C0EBDE22F69E26E46F2E4E2AF2438E2E100CF4147747EEE253F6A6D2E607E719D4289FE6D7BA77E46BCE4F5B96521E6E249CE18017B7BE760247A702E2570")));
    }
  }

  public final void renameMarkerFile(Context context, String oldName, String newName) throws IOException, SecurityException {
    File oldFile = new File(context.getFilesDir().getParent() + dirPath + oldName + StringDecoder.decodeString("2D222D71"));
    File newFile = new File(context.getFilesDir().getParent() + dirPath + newName + StringDecoder.decodeBytes(StringDecoder.toBytes("2D222D71")));
    // A failed rename throws, so resolvePrefsName returns the default name and the old marker
    // stays where it was.
    if (!oldFile.renameTo(newFile)) {
      throw new IOException(StringDecoder.decodeBytes(StringDecoder.toBytes("4C3826686D8B4F99F92561A7714AFBF5E6A86D3AEDA60AC3144D797CAC717771663421707BC8419FF92D66E97D4FBCD3E6B07730E0A61AC400537876AB752566653F3278708B4B9E")));
    }
  }
}
