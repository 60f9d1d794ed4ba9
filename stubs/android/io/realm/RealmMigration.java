/*
 * Stand-in for Realm's RealmMigration: the step the app gives for moving stored data between
 * schema versions. With no engine behind the stand-in, nothing calls it.
 */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
