/*
 * Declares a public class with an empty body and no declared members.
 */
package com.tellatra.MyRewards;

public class DataBindingTriggerClass {
}
