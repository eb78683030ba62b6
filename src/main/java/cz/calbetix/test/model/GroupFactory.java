package cz.calbetix.test.model;

/**
 * Marker type for the classes that build Group instances.
 */
public interface GroupFactory {
}
