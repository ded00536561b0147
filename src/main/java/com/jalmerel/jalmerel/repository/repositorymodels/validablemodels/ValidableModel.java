/*
 * Contract for objects that can report whether their data is valid.
 */
package com.jalmerel.jalmerel.repository.repositorymodels.validablemodels;

public interface ValidableModel {
    Boolean isValid();
}
