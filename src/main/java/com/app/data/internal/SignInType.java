/*
 * Maps the sign-in requirement between enum constants, integer codes and case-insensitive names.
 * Both getType overloads scan values() and fall back to NO when nothing matches.
 */
package com.app.data.internal;

public enum SignInType {

    NO(0, "NO"),
    YES(1, "YES");

    private final int value;
    private final String name;

    SignInType(int value, String name) {
        this.name = name;
        this.value = value;
    }

    /**
     * For example, 1 gives YES, while 2 or -1 give NO.
     */
    public static SignInType getType(int mValue) {
        SignInType[] signInTypes = SignInType.values();
        SignInType returnType = NO;
        for (SignInType obj : signInTypes) {
            if (obj.value == mValue) {
                returnType = obj;
                break;
            }
        }
        return returnType;
    }

    /**
     * "yes" returns YES. A null argument matches nothing, since equalsIgnoreCase(null) is false,
     * so it returns NO.
     */
    public static SignInType getType(String mValue) {
        SignInType[] signInTypes = SignInType.values();
        SignInType returnType = NO;
        for (SignInType obj : signInTypes) {
            if (obj.name.equalsIgnoreCase(mValue)) {
                returnType = obj;
                break;
            }
        }
        return returnType;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public boolean isEquals(String mName) {
        return name.equalsIgnoreCase(mName);
    }
}
