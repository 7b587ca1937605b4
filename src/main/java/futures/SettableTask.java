package futures;

import concurrent.BaseFuture;

// A future completed from outside (through WrapperHelper.setException).
public class SettableTask extends BaseFuture {
}
