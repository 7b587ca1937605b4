package phone;

/** One region's metadata: its region code and country calling code. */
public final class MetadataEntry {
  public final String region;
  public final int countryCode;

  public MetadataEntry(String region, int countryCode) {
    this.region = region;
    this.countryCode = countryCode;
  }
}
