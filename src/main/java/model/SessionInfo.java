package model;

/** Data handed along when a native session is opened; it carries nothing in this app. */
public final class SessionInfo {
}
