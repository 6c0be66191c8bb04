package android.support.v7.a;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Stand-in for the support library's NotificationCompat under its obfuscated name; its Builder, b,
 * hands on to the platform's Notification.Builder.
 */
public class q {

    public static class b {

        private final Notification.Builder builder;

        public b(Context context) {
            builder = new Notification.Builder(context);
        }

        /** setAutoCancel */
        public b a(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** setContentTitle */
        public b a(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** setContentText */
        public b b(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /** setSmallIcon */
        public b a(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** setContentIntent */
        public b a(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** setDefaults */
        public b b(int defaults) {
            builder.setDefaults(defaults);
            return this;
        }

        /** build */
        public Notification a() {
            return builder.build();
        }
    }
}
