/*
 * Stand-in for Realm's DynamicRealm, the schema-level view handed to a migration. There is no
 * engine behind it, so it has no schema to give.
 */
package io.realm;

public abstract class DynamicRealm {
    public abstract Object getSchema();
}
