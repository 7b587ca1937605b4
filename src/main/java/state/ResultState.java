package state;

// A final state; updates keep it.
public class ResultState extends BaseState {
}
