package handlers;

// The handler a kind-27 holder keeps; nothing here calls it.
public class CommandHandler {
}
