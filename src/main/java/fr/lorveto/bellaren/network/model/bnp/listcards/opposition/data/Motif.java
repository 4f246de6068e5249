package fr.lorveto.bellaren.network.model.bnp.listcards.opposition.data;

/**
 * This class represents a motif from the listMotif data response
 */
public class Motif {

    /**
     * Only the key is mapped, and Motif does not ignore unknown properties, so extra fields in a
     * reason may fail deserialization under a default mapper.
     */
    private String cleMotif;

    public String getCleMotif() {
        return cleMotif;
    }

    public void setCleMotif(String cleMotif) {
        this.cleMotif = cleMotif;
    }
}
