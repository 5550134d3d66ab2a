// Stand-in for the Facebook SDK's user profile: the profile of the local sign-in, null until one is made.
package com.facebook;

public class Profile {
    private static volatile Profile current;
    private final String firstName;
    private final String lastName;

    public Profile(String firstName, String lastName) {
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public static Profile getCurrentProfile() {
        return current;
    }

    public static void setCurrentProfile(Profile profile) {
        current = profile;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getName() {
        return (firstName + " " + lastName).trim();
    }

    @Override
    public String toString() {
        return getName();
    }
}
