/*
 * Checked error for contact reading that carries a Kind, and NOT_PERMISSION is the only kind.
 */
package com.jalmerel.jalmerel.data.datasources.contacts;

public class ContactDataSourceError extends Exception {

    private Kind kind;

    public ContactDataSourceError(Kind kind) {
        super("Contact Data Source Error");
        this.kind = kind;
    }

    public Kind getKind() {
        return this.kind;
    }

    public enum Kind {
        NOT_PERMISSION
    }

}
