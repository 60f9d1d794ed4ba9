/*
 * Realm migration whose migrate only reads the schema, changing nothing for any old or new
 * version.
 */
package com.welvadex.ortmobile.database;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

public class OrtMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        realm.getSchema();
    }
}
