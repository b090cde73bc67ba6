package app.event;

/** EventBus event asking the GPS district's page to locate again on its next showing. */
public final class LocateEvent {
}
