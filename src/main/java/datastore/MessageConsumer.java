package datastore;

// Handles each message the actor takes from its channel.
public interface MessageConsumer {
  void consume(Object message);
}
