/*
 * One UI action, built with its inputs and run by calling execute().
 */
package com.jalmerel.jalmerel.ui.actioncommands;

public interface ActionCommand {
    void execute();
}
