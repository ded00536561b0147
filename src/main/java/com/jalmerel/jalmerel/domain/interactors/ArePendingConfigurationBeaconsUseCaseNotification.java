/*
 * Contract for asking whether beacons await configuration, optionally refetching them first.
 */
package com.jalmerel.jalmerel.domain.interactors;

public interface ArePendingConfigurationBeaconsUseCaseNotification {
    void executeWithForzeRefresh(boolean forceRefresh);
}
