// Stand-in for the sign-in library's API feature.
package common;

public final class Feature {
}
