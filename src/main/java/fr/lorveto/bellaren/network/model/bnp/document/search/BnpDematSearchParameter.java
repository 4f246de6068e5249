package fr.lorveto.bellaren.network.model.bnp.document.search;

/**
 * Body of the document searches: the first and last day of the searched period, as the services
 * read them.
 */
public class BnpDematSearchParameter {

    private String dateDebut;
    private String dateFin;

    public String getDateDebut() {
        return dateDebut;
    }

    public void setDateDebut(String dateDebut) {
        this.dateDebut = dateDebut;
    }

    public String getDateFin() {
        return dateFin;
    }

    public void setDateFin(String dateFin) {
        this.dateFin = dateFin;
    }
}
