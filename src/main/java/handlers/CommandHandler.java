package handlers;

// The handler a kind-27 holder keeps; the two files only keep it.
public class CommandHandler {
}
