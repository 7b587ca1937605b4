/*
 * Tests a serializer and parser registry, HMAC parameter building, AES-CTR-HMAC key building, a
 * keyset manager and JCA engine lookup, each reached through DynamicHolder or WrapperHelper.
 * Validation failures are asserted as GeneralSecurityException, sometimes with their exact
 * messages. ID is the two-byte sequence {1, 2} given to the parsers, and an equal but separate
 * copy of it is used to test duplicate detection.
 */
package crypto;

import static org.junit.Assert.*;

import aead.*;
import app.bridge.DynamicHolder;
import app.util.WrapperHelper;
import bytes.ByteSequence;
import common.SizeHolder;
import engine.EngineFactory;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import keyset.*;
import mac.*;
import org.junit.Test;
import registry.*;
import support.StringHelper;

public class CryptoJobsTest {
  static final ByteSequence ID = ByteSequence.copyOf(new byte[] {1, 2});

  @Test
  public void registryRefusesNonEqualDuplicatesAndSnapshotsCopy() throws Exception {
    DynamicHolder reg = new DynamicHolder(11);
    Serializer s = new Serializer(String.class, byte[].class);
    Parser p = new Parser(byte[].class, ID);
    KeySerializer ks = new KeySerializer(String.class, byte[].class);
    KeyParser kp = new KeyParser(byte[].class, ID);
    reg.addSerializer(s);
    reg.addParser(p);
    reg.addKeySerializer(ks);
    reg.addKeyParser(kp);
    // Re-adding the same instances is accepted. A new object for the same classes, or a parser
    // built on an equal copy of ID, is refused with a message starting "Attempt to register
    // non-equal".
    reg.addSerializer(s);
    reg.addKeyParser(kp);
    GeneralSecurityException e = assertThrows(GeneralSecurityException.class,
        () -> reg.addSerializer(new Serializer(String.class, byte[].class)));
    assertTrue(e.getMessage().startsWith("Attempt to register non-equal"));
    assertThrows(GeneralSecurityException.class, () -> reg.addParser(new Parser(byte[].class, ByteSequence.copyOf(new byte[] {1, 2}))));
    assertThrows(GeneralSecurityException.class, () -> reg.addKeySerializer(new KeySerializer(String.class, byte[].class)));
    assertThrows(GeneralSecurityException.class, () -> reg.addKeyParser(new KeyParser(byte[].class, ID)));

    // Both copies have equal maps. Adding a serializer to the copy built from the snapshot leaves
    // the snapshot's serializer count at 1.
    RegistrySnapshot snap = new RegistrySnapshot(reg);
    DynamicHolder copy = new DynamicHolder(snap);
    assertEquals(reg.first, copy.first);
    assertEquals(reg.second, copy.second);
    assertEquals(reg.third, copy.third);
    assertEquals(reg.fourth, copy.fourth);
    copy.addSerializer(new Serializer(Integer.class, byte[].class));
    assertEquals(1, snap.serializers.size());
  }

  static DynamicHolder hmac(Integer key, Integer tag, HashKind hash) {
    // Fills the first three fields with key size, tag size and hash. The fourth field, the
    // variant, keeps its default, which the next test shows is MacVariant.DEFAULT.
    DynamicHolder b = new DynamicHolder(new StringHelper());
    b.first = key;
    b.second = tag;
    b.third = hash;
    return b;
  }

  static void fails(DynamicHolder b, String message) {
    GeneralSecurityException e = assertThrows(GeneralSecurityException.class, b::buildHmacParameters);
    // A null message checks only the exception type.
    if (message != null) assertEquals(message, e.getMessage());
  }

  @Test
  public void hmacParametersHoldTheFields() throws Exception {
    MacParams p = hmac(32, 16, HashKind.SHA256).buildHmacParameters();
    assertEquals(32, p.keySize);
    assertEquals(16, p.tagSize);
    assertEquals(HashKind.SHA256, p.hash);
    assertEquals(MacVariant.DEFAULT, p.variant);
  }

  @Test
  public void hmacParametersChecks() throws Exception {
    // Each case leaves the later fields null, so the messages show the checks run in order: key
    // size, tag size, hash, then variant.
    fails(hmac(null, 5, null), "key size is not set");
    fails(hmac(8, null, null), "tag size is not set");
    fails(hmac(8, 5, null), "hash type is not set");
    DynamicHolder noVariant = hmac(8, 5, HashKind.SHA1);
    noVariant.fourth = null;
    fails(noVariant, "variant is not set");
    // A 15-byte key with SHA256 is refused, and so is a 9-byte tag with a 16-byte key.
    fails(hmac(15, 16, HashKind.SHA256), null);
    fails(hmac(16, 9, HashKind.SHA256), null);
    // The loop relies on HashKind.values() listing hashes in the same order as the digest sizes
    // 20, 28, 32, 48 and 64. Each digest size is accepted as a tag size, and one byte more is
    // refused.
    HashKind[] hashes = HashKind.values();
    int[] digest = {20, 28, 32, 48, 64};
    for (int i = 0; i < hashes.length; i++) {
      assertEquals(digest[i], hmac(16, digest[i], hashes[i]).buildHmacParameters().tagSize);
      fails(hmac(16, digest[i] + 1, hashes[i]), null);
    }
  }

  static DynamicHolder aesKey(AesCtrHmacVariant v, int aes, Integer id) {
    // Only the variant, the AES key size and the id vary. The parameters and the 32-byte HMAC key
    // are fixed.
    AesCtrHmacParams params = new AesCtrHmacParams(16, 32, 16, 16, HashKind.SHA256, v);
    return new DynamicHolder(params, new SizeHolder(aes), new SizeHolder(32), id, 8);
  }

  @Test
  public void aesCtrHmacKeyCarriesPartsAndPrefix() throws Exception {
    AesCtrHmacKey key = aesKey(AesCtrHmacVariant.PREFIX_BYTE_ZERO, 16, 258).buildAesCtrHmacAead();
    assertNotNull(key.parameters);
    assertEquals(16, key.aesKey.size());
    assertEquals(32, key.hmacKey.size());
    assertEquals(Integer.valueOf(258), key.id);
    // With PREFIX_BYTE_ZERO and id 258 (0x102), the prefix is a zero byte followed by the id in
    // four big-endian bytes, which gives {0, 0, 0, 1, 2}. PREFIX_BYTE_ONE changes only the first
    // byte to 1, and NO_PREFIX gives an empty prefix.
    assertArrayEquals(new byte[] {0, 0, 0, 1, 2}, key.outputPrefix.toByteArray());
    assertArrayEquals(new byte[] {1, 0, 0, 1, 2},
        aesKey(AesCtrHmacVariant.PREFIX_BYTE_ONE, 16, 258).buildAesCtrHmacAead().outputPrefix.toByteArray());
    assertEquals(0, aesKey(AesCtrHmacVariant.NO_PREFIX, 16, null).buildAesCtrHmacAead().outputPrefix.toByteArray().length);
  }

  @Test
  public void aesCtrHmacKeyChecks() {
    DynamicHolder noParams = aesKey(AesCtrHmacVariant.NO_PREFIX, 16, null);
    noParams.first = null;
    DynamicHolder noHmac = aesKey(AesCtrHmacVariant.NO_PREFIX, 16, null);
    noHmac.third = null;
    // Each of these fails: missing parameters, a missing HMAC key, a 32-byte AES key where the
    // others use 16, an id given with NO_PREFIX, and no id with PREFIX_BYTE_ONE.
    DynamicHolder[] bad = {noParams, noHmac, aesKey(AesCtrHmacVariant.NO_PREFIX, 32, null),
        aesKey(AesCtrHmacVariant.NO_PREFIX, 16, 7), aesKey(AesCtrHmacVariant.PREFIX_BYTE_ONE, 16, null)};
    for (DynamicHolder b : bad) {
      assertThrows(GeneralSecurityException.class, b::buildAesCtrHmacAead);
    }
  }

  @Test
  public void keysetManagerAddsFreshKeysAndHandlesStayFixed() throws Exception {
    WrapperHelper manager = new WrapperHelper(new KeysetBuilder(), 0);
    KeyTemplateProto template = new KeyTemplateProto("t/Aes", 16, OutputPrefix.TINK);
    manager.addKey(template);
    // The handle is taken between the two adds. It still lists one key while the builder's keyset
    // holds two, so later adds do not change an issued handle.
    KeysetHolder handle = manager.getKeysetHandle();
    manager.addKey(template);
    assertEquals(1, handle.keyset.keys.size());
    KeysetKeyStatus a = (KeysetKeyStatus) handle.keyset.keys.get(0);
    KeysetKeyStatus b = (KeysetKeyStatus) ((KeysetProto) ((KeysetBuilder) manager.target).instance).keys.get(1);
    // New keys are enabled, have non-negative and different ids, and carry different 16-byte
    // values.
    assertTrue(a.enabled && manager.hasKeyId(a.keyId) && a.keyId >= 0 && a.keyId != b.keyId);
    assertEquals(OutputPrefix.TINK, a.outputPrefixType);
    assertEquals("t/Aes", a.keyData.typeUrl);
    assertEquals(16, a.keyData.value.toByteArray().length);
    assertNotEquals(a.keyData.value, b.keyData.value);
    // A template with UNKNOWN_PREFIX output is refused.
    assertThrows(GeneralSecurityException.class,
        () -> manager.addKey(new KeyTemplateProto("t", 16, OutputPrefix.UNKNOWN_PREFIX)));
  }

  @Test
  public void engineLookup() throws Exception {
    // The returned Cipher must encrypt and decrypt back to the same text. The Mac must give a
    // 32-byte tag, and an unknown algorithm name raises NoSuchAlgorithmException.
    Cipher c = (Cipher) new WrapperHelper(EngineFactory.CIPHER).getInstance("AES/CTR/NoPadding");
    SecretKeySpec k = new SecretKeySpec(new byte[16], "AES");
    IvParameterSpec iv = new IvParameterSpec(new byte[16]);
    c.init(Cipher.ENCRYPT_MODE, k, iv);
    byte[] ct = c.doFinal("hello".getBytes());
    c.init(Cipher.DECRYPT_MODE, k, iv);
    assertEquals("hello", new String(c.doFinal(ct)));
    Mac m = (Mac) new WrapperHelper(EngineFactory.MAC).getInstance("HmacSHA256");
    m.init(new SecretKeySpec(new byte[32], "HmacSHA256"));
    assertEquals(32, m.doFinal(ct).length);
    assertThrows(NoSuchAlgorithmException.class, () -> new WrapperHelper(EngineFactory.MAC).getInstance("HmacNone"));
  }
}
