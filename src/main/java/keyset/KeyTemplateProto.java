package keyset;

/** What a new key is made of: its type, its key size in bytes, and its output prefix. */
public final class KeyTemplateProto {
  public final String typeUrl;
  public final int keySize;
  public final OutputPrefix outputPrefixType;

  public KeyTemplateProto(String typeUrl, int keySize, OutputPrefix outputPrefixType) {
    this.typeUrl = typeUrl;
    this.keySize = keySize;
    this.outputPrefixType = outputPrefixType;
  }

  public OutputPrefix getOutputPrefixType() {
    return outputPrefixType;
  }
}
