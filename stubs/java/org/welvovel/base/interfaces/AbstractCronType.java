// Replaces the Welvovel base library's AbstractCronType: a kind of cron job, known by its name.
package org.welvovel.base.interfaces;

public abstract class AbstractCronType {

    public abstract String getName();
}
