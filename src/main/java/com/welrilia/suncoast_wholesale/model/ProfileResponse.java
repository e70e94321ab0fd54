/*
 * Profile reply wrapping a list of profiles, each of which prints as one line.
 */
package com.welrilia.suncoast_wholesale.model;

import java.util.ArrayList;

/**
 * The signed-in user's profile.
 */
public class ProfileResponse {
    private String message;
    private ArrayList<Profile> result;

    public String getMessage() {
        return message;
    }

    public ArrayList<Profile> getResult() {
        return result;
    }

    public static class Profile {
        private String name;
        private String email;
        private String role;

        @Override
        public String toString() {
            // Prints name, email and role joined by a comma and a space; any unset part appears as
            // null.
            return name + ", " + email + ", " + role;
        }
    }
}
