// Stand-in for the auth backend's message security (see AuthServer): opens and seals the signed,
// encrypted envelopes {s, m, k} the SDK exchanges, in the SDK's own formats.
package authserver;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Envelope: m = Base64(IV(16) | AES/CBC/PKCS5Padding(message)) under a one-time AES key, k =
 * Base64(RSA/ECB/PKCS1Padding(that key as hex text)) for the receiver, s = Base64(SHA256withRSA of
 * the plain message) by the sender.
 */
public final class ServerCrypto {
    private static final SecureRandom RANDOM = new SecureRandom();

    private ServerCrypto() {
    }

    public static PublicKey rsaPublicKey(String modulus, String exponent) throws GeneralSecurityException {
        return KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(new BigInteger(modulus), new BigInteger(exponent)));
    }

    /** Opens an envelope sent to us; throws when the key, message or signature doesn't check. */
    public static String open(JsonObject envelope, PrivateKey ownKey, PublicKey senderKey) throws GeneralSecurityException {
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, ownKey);
        String keyHex = new String(rsa.doFinal(Base64.getDecoder().decode(envelope.get("k").getAsString())), StandardCharsets.UTF_8);
        byte[] all = Base64.getDecoder().decode(envelope.get("m").getAsString());
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(hex(keyHex), "AES"), new IvParameterSpec(all, 0, 16));
        String message = new String(aes.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initVerify(senderKey);
        signature.update(message.getBytes(StandardCharsets.UTF_8));
        if (!signature.verify(Base64.getDecoder().decode(envelope.get("s").getAsString()))) {
            throw new GeneralSecurityException("bad signature");
        }
        return message;
    }

    /** Seals a message for the receiver, signed with our key. */
    public static JsonObject seal(String message, PublicKey receiverKey, PrivateKey ownKey) throws GeneralSecurityException {
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(128);
        byte[] key = generator.generateKey().getEncoded();
        byte[] iv = new byte[16];
        RANDOM.nextBytes(iv);
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        byte[] sealed = aes.doFinal(message.getBytes(StandardCharsets.UTF_8));
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, receiverKey);
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(ownKey);
        signature.update(message.getBytes(StandardCharsets.UTF_8));
        JsonObject envelope = new JsonObject();
        envelope.addProperty("s", Base64.getEncoder().encodeToString(signature.sign()));
        envelope.addProperty("m", Base64.getEncoder().encodeToString(ByteBuffer.allocate(16 + sealed.length).put(iv).put(sealed).array()));
        envelope.addProperty("k", Base64.getEncoder().encodeToString(rsa.doFinal(hex(key).getBytes(StandardCharsets.UTF_8))));
        return envelope;
    }

    static byte[] hex(String hex) {
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }
}
