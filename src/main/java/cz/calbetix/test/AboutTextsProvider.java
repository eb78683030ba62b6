/*
 * Declares an empty public class with no members of its own.
 */
package cz.calbetix.test;

public class AboutTextsProvider {
}
