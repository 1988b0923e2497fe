// Stand-in for Crashlytics crash reporting, which no registry here serves: a plain kit that
// reports nothing.
package com.crashlytics.android;

public class Crashlytics {
}
