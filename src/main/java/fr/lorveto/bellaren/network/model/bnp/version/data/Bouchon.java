/*
 * Value object of three strings, mime, name and value, read from JSON with unknown keys ignored.
 * equals, hashCode and toString all cover exactly those three fields.
 */
package fr.lorveto.bellaren.network.model.bnp.version.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Model for Bouchon
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class Bouchon {

    private String mime;
    private String name;
    private String value;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Because the class is final, comparing against Bouchon.class behaves like a getClass
        // check. Each field is then compared null-safely, so two null fields count as equal.
        if (obj == null || Bouchon.class != obj.getClass()) return false;

        final Bouchon bouchon = (Bouchon) obj;
        if (mime != null ? !mime.equals(bouchon.mime) : bouchon.mime != null) return false;
        if (name != null ? !name.equals(bouchon.name) : bouchon.name != null) return false;
        return value != null ? value.equals(bouchon.value) : bouchon.value == null;
    }

    @Override
    public int hashCode() {
        // Folds the field hashes in the same order as equals, with null as 0 and a multiplier of
        // 31, so an instance whose three fields are all null hashes to 0.
        int result = mime != null ? mime.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    public String getMime() {
        return mime;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "Bouchon{" +
                "mime='" + mime + '\'' +
                ", name='" + name + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
