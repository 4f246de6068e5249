package fr.lorveto.authentication.rpim.repository.init

class SoundListParser {

    // Strips line breaks, then splits the list on brackets and commas, keeping non-blank entries
    fun parseSounds(base64AccessibilitySounds: String): List<String> {
        // Example: "[a,\n b ,c]" becomes ["a", "b", "c"]; an empty or bracket-only string gives an
        // empty list.
        return base64AccessibilitySounds
            .replace("[\n]".toRegex(), "")
            .split("([\\[\\],])".toRegex())
            .map { it.trim() }
            .filter { it.isNotBlank() }
    }

}
