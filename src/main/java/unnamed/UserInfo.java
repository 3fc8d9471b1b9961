package unnamed;

/** The user an event is sent for (ClientEvent); EventSerializer writes its fields. */
public interface UserInfo {
}
