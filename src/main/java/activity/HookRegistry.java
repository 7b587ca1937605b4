package activity;

// The hooks a kind-5 WrapperHelper keeps; the two files only keep it.
public class HookRegistry {
}
