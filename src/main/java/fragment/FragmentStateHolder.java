package fragment;

// The active-set entry for one fragment.
public class FragmentStateHolder {
  public final FragmentItem fragment;

  public FragmentStateHolder(FragmentItem fragment) {
    this.fragment = fragment;
  }
}
