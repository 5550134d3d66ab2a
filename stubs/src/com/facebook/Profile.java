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

    public static Profile a() {
        return current;
    }

    public static void setCurrentProfile(Profile profile) {
        current = profile;
    }

    public String c() {
        return firstName;
    }

    public String d() {
        return lastName;
    }

    public String e() {
        return (firstName + " " + lastName).trim();
    }

    @Override
    public String toString() {
        return e();
    }
}
