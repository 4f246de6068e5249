/*
 * Holds a contact's photo bytes, fixed at construction, and a name that is null until it is set.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.internal.contact;

public class ContactData2 {

  public final byte[] photo;

  public String name;


  public ContactData2(final byte[] pPhoto) {
    this.photo = pPhoto;
  }


  public byte[] getPhoto() {
    return photo;
  }

  public String getName() {
    return name;
  }

  public void setName(final String pName) {
    this.name = pName;
  }

}
