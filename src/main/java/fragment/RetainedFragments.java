package fragment;

import java.util.HashSet;

// The fragments kept across a configuration change, matched by identity.
public class RetainedFragments extends HashSet<FragmentItem> {
}
