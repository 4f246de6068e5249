// Stand-in for the card emulation SDK, which cannot be had.
package net.drarimex.hce.library.obfuscated;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public class CardProfile {

    public static TypeAdapter<CardProfile> typeAdapter(final Gson gson) {
        return ReflectiveAdapters.of(CardProfile.class);
    }

    public static class ProfileEntry {

        public static TypeAdapter<ProfileEntry> typeAdapter(final Gson gson) {
            return ReflectiveAdapters.of(ProfileEntry.class);
        }
    }
}
