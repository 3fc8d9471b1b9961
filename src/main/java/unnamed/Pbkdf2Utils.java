/*
 * Derives a key from a password and salt with PBKDF2, using either HMAC-SHA1 or HMAC-SHA256. Two
 * public wrappers choose the HMAC and share one private helper. Following PBEKeySpec's
 * constructor, i is the iteration count and l is the key length in bits.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public abstract class Pbkdf2Utils {
   private static final String ALGORITHM = "PBKDF2";

   private static byte[] deriveKey(char[] p, byte[] s, int i, int l, boolean b) {
      try {
         PBEKeySpec spec = new PBEKeySpec(p, s, i, l);
         // b picks the factory: true selects the SHA-256 variant and false the SHA-1 variant.
         SecretKeyFactory skf = b?SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256"):SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
         byte[] key = skf.generateSecret(spec).getEncoded();
         return key;
      } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
         // If the algorithm is unavailable or the spec is rejected, the error is logged and an
         // empty array is returned, so callers see a zero-length key rather than an exception.
         Log2.error(ALGORITHM, "pbkdf exception : " + e.getMessage());
         return new byte[0];
      }
   }

   public static byte[] deriveKeySha1(char[] p, byte[] s, int i, int l) {
      return deriveKey(p, s, i, l, false);
   }

   public static byte[] deriveKeySha256(char[] p, byte[] s, int i, int l) {
      return deriveKey(p, s, i, l, true);
   }
}
