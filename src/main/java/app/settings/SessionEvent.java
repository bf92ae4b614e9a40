/*
 * Value object pairing session data with application info for an event whose type is always
 * SESSION_START. Its equals, hashCode and toString come from the two fields plus that fixed type.
 */
package app.settings;

    public final class SessionEvent {

        public final SessionData sessionData;

        public final AppInfo applicationInfo;

        public SessionEvent(final SessionData sessionData, final AppInfo applicationInfo) {
            this.sessionData = sessionData;
            this.applicationInfo = applicationInfo;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }

            // The instanceof test also rejects null.
            if (!(o instanceof SessionEvent)) {
                return false;
            }

            final SessionEvent other = (SessionEvent) o;

            if (!Codec.areEqual(this.sessionData, other.sessionData)) {
                return false;
            }

            if (!Codec.areEqual(this.applicationInfo, other.applicationInfo)) {
                return false;
            }

            return true;
        }

        @Override
        public final int hashCode() {
            // The fixed type still seeds the hash even though equals ignores it, since it never
            // differs: hash = (typeHash * 31 + dataHash) * 31 + infoHash.
            final int eventTypeHash = SessionEventType.SESSION_START.hashCode();

            return (eventTypeHash * 31 + this.sessionData.hashCode()) * 31 + this.applicationInfo.hashCode();
        }

        @Override
        public final String toString() {
            return "SessionEvent(eventType=" + SessionEventType.SESSION_START + ", sessionData=" + this.sessionData + ", applicationInfo=" + this.applicationInfo + ")";
        }
    }
