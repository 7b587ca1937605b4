package activity;

// The hooks a kind-5 WrapperHelper keeps; nothing here reads them.
public class HookRegistry {
}
