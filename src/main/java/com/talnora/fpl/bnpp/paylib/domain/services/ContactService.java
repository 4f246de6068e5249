/*
 * Reads device contacts, searches them and asks the server which phone numbers are known.
 * loadContacts joins mobile phone rows, grouped by contact code, to contact names and builds one
 * PaylibContact per contact that has at least one such row. filterContacts keeps contacts in which
 * every search term is found in the first name or a phone number. getContactStatuses sends the
 * mobile numbers through the ContactCheckFunction chain and returns a map from number to status;
 * that chain's fallback calls back into toContactResponses through the public contactService
 * field.
 */
package com.talnora.fpl.bnpp.paylib.domain.services;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.talnora.fpl.bnpp.paylib.data.entities.ContactSummary;
import com.talnora.fpl.bnpp.paylib.data.entities.ContactEntry;
import com.talnora.fpl.bnpp.paylib.data.entities.PaylibContact;
import com.talnora.fpl.bnpp.paylib.data.entities.PaylibPhone;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.ContactResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.P2PContact;
import com.talnora.fpl.bnpp.paylib.data.service.ContactsReader;
import com.talnora.fpl.bnpp.paylib.data.service.P2PApi;
import com.talnora.fpl.bnpp.paylib.helper.TextNormalizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import rx.schedulers.Schedulers;

/**
 * Provide methods about contacts
 */
public class ContactService {

    public final ContactsReader contactsReader;
    /**
     * Each parse call in this class uses FR as the default region for numbers written without a
     * country code.
     */
    public final PhoneNumberUtil phoneUtil;
    /**
     * p2pApi and authService are not used by this class's own methods; ContactCheckRequestFunction
     * and ContactCheckFunction reach them through these public fields.
     */
    public final P2PApi p2pApi;
    public final AuthService authService;

    public ContactService(final ContactsReader contactsReader,
                          final PhoneNumberUtil phoneUtil,
                          final P2PApi p2pApi,
                          final AuthService authService) {
        this.contactsReader = contactsReader;
        this.phoneUtil = phoneUtil;
        this.p2pApi = p2pApi;
        this.authService = authService;
    }

    /**
     * Filter the contacts which matches words present in the searchText
     *
     * @param allContacts Observable of contacts to search among
     * @param searchText  Text to search in contacts
     * @return list of PaylibContact Observable
     */
    public rx.Observable<List<PaylibContact>> filterContacts(
            final rx.Observable<PaylibContact> allContacts, final String searchText) {

        // Patterns are built once, before subscribing, and shared by every contact test. toList
        // emits a single list only when allContacts completes.
        final List<Pattern> patterns = buildPatterns(searchText);

        return allContacts.subscribeOn(Schedulers.computation())
                .filter(new rx.functions.Func1<PaylibContact, Boolean>() {
                    @Override
                    public Boolean call(PaylibContact contact) {
                        return matchesContact(contact, patterns);
                    }
                }).toList();
    }

    /**
     * Splits the normalized search text on single spaces and quotes each term, so characters such
     * as + or ( match literally. Example: "Jean +336" gives two literal patterns, the normalized
     * "jean" and "+336". Two spaces in a row leave an empty term, whose pattern is found in any
     * string and so excludes nothing.
     */
    public final List<Pattern> buildPatterns(String searchText) {
        String[] searchTerm = TextNormalizer.normalizeLowerCase(searchText).split(" ");
        List<Pattern> patterns = new ArrayList<>(searchTerm.length);

        for (String aSearchTerm : searchTerm) {
            Pattern pattern = Pattern.compile(Pattern.quote(aSearchTerm));
            patterns.add(pattern);
        }
        return patterns;
    }

    /**
     * A contact matches only if every pattern is found in the normalized first name or in one of
     * its phone numbers: terms combine with AND, fields with OR. Example: for terms "jean" and
     * "612", a contact Jean whose E.164 number contains 612 matches, while Jeanne with no such
     * number fails on the second term. An empty pattern list matches every contact.
     */
    public final boolean matchesContact(final PaylibContact contact, List<Pattern> patterns) {
        String normalizedDisplayName = TextNormalizer.normalizeLowerCase(contact.getFirstName());

        for (Pattern pattern : patterns) {
            if (!pattern.matcher(normalizedDisplayName).find()
                    && !phoneMatches(pattern, contact.getPhones())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Key selector for loadContacts: groups phone rows by the contact code they belong to.
     */
    public final rx.functions.Func1<ContactSummary, String> codeSelector =
            new rx.functions.Func1<ContactSummary, String>() {
                @Override
                public String call(ContactSummary summary) {
                    return summary.code();
                }
            };

    /**
     * A value that cannot be parsed is logged and mapped to null instead of failing the whole
     * contact load.
     */
    public final rx.functions.Func1<ContactSummary, PaylibPhone> phoneMapper =
            new rx.functions.Func1<ContactSummary, PaylibPhone>() {
                @Override
                public PaylibPhone call(ContactSummary contactSummary) {
                    try {
                        return PaylibPhone.create(
                                phoneUtil.parse(contactSummary.value(), "FR"));
                    } catch (NumberParseException e) {
                        timber.log.Timber.e(e, "Cannot parse this one '%s'", contactSummary.value());
                        return null;
                    }
                }
            };

    /**
     * phonesByContactCodes keeps the phone rows whose label passes isMobileNumber and collects
     * them into a map from contact code to phones; toMultimap emits that map once, after every row
     * has been read.
     */
    @SuppressLint("MissingPermission")
    public rx.Observable<List<PaylibContact>> loadContacts() {

        final rx.Observable<Map<String, Collection<PaylibPhone>>> phonesByContactCodes =
                contactsReader
                        .getPhoneNumbers()
                        .filter(new rx.functions.Func1<ContactSummary, Boolean>() {
                            @Override
                            public Boolean call(ContactSummary summary) {
                                return isMobileNumber(summary.label());
                            }
                        })
                        .toMultimap(codeSelector, phoneMapper);

        // withLatestFrom pairs each contact name with the latest phone map. Reading is subscribed
        // on io; from observeOn onward the null filter and toList run on computation.
        return contactsReader
                .getContactNames()
                .withLatestFrom(phonesByContactCodes,
                        new rx.functions.Func2<ContactEntry,
                                Map<String, Collection<PaylibPhone>>,
                                PaylibContact>() {
                            @Override
                            public PaylibContact call(ContactEntry person,
                                                   Map<String, Collection<PaylibPhone>> map) {
                                // An exception here would unsubscribe this observer
                                try {
                                    // A contact with no kept phone row gives null, which the
                                    // filter below drops before toList.
                                    if (!map.containsKey(person.contactId())) {
                                        return null;
                                    }
                                    // The collection is copied into an ArrayList because
                                    // toPaylibContact takes that type.
                                    ArrayList<PaylibPhone> phones = new ArrayList<>(map.get(person.contactId()));
                                    return toPaylibContact(person, phones);
                                } catch (Exception e) {
                                    timber.log.Timber.e(e,
                                            "An error occured when creating a contact for %s.",
                                            person);
                                    return null;
                                }
                            }
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .filter(new rx.functions.Func1<PaylibContact, Boolean>() {
                    @Override
                    public Boolean call(PaylibContact person) {
                        return person != null;
                    }
                })
                .toList();
    }

    /**
     * First names are given plus middle name and the last part is nickname plus family name, each
     * pair joined by one space only when both sides are non-empty. Example: given Marie, middle
     * Anne, family Durand, no nickname and organization Atelier give the display "Durand Atelier
     * Marie Anne" and a sort key normalized from "Durand". Any exception is logged and null
     * returned.
     */
    public final PaylibContact toPaylibContact(ContactEntry entry, ArrayList<PaylibPhone> phones) {
        String firstAndLastName;
        String sortKey;
        String organizationAndNickName;

        try {
            // Normalize null tests because it can ways be null or empty string
            String firstNames = !TextUtils.isEmpty(entry.givenName()) ? entry.givenName() : "";
            // The middle name is appended to the first-name part.
            if (!TextUtils.isEmpty(entry.middleName())) {
                if (!TextUtils.isEmpty(firstNames)) {
                    firstNames += " ";
                }
                firstNames += entry.middleName();
            }

            String lastAndNickName = !TextUtils.isEmpty(entry.nickname()) ? entry.nickname() : "";
            if (!TextUtils.isEmpty(entry.familyName())) {
                if (!TextUtils.isEmpty(lastAndNickName)) {
                    lastAndNickName += " ";
                }
                lastAndNickName += entry.familyName();
            }

            // With no name at all, the first phone's E.164 number becomes the display name and the
            // sort key is empty; firstNames is empty here, so trim leaves just the number. An
            // empty phone list makes get(0) throw, which the catch turns into null.
            if (TextUtils.isEmpty(lastAndNickName) && TextUtils.isEmpty(firstNames)) {
                // Display phone instead of contact
                firstAndLastName = phones.get(0).getE164Number() + " " + firstNames;
                sortKey = "";
                organizationAndNickName = "";
            } else {
                // The sort key prefers the last-name part and falls back to the first names.
                sortKey = !TextUtils.isEmpty(lastAndNickName) ? TextNormalizer.normalizeLowerCase(lastAndNickName) : TextNormalizer.normalizeLowerCase(firstNames);
                organizationAndNickName = TextUtils.isEmpty(entry.organization()) ? "" : entry.organization();
                if (!TextUtils.isEmpty(organizationAndNickName)) {
                    organizationAndNickName += " ";
                }
                organizationAndNickName += firstNames;

                firstAndLastName = lastAndNickName + " " + organizationAndNickName;
            }

            return PaylibContact.create(
                    sortKey,
                    firstAndLastName.trim(),
                    phones,
                    entry.photoThumbUri());

        } catch (Exception e) {
            timber.log.Timber.e(e,
                    "An error occured when creating a contact for %s.",
                    entry);
        }
        return null;
    }

    /**
     * Each phone's E.164 and national forms are tested after all whitespace is removed, so a
     * national form such as 06 12 34 56 78 becomes 0612345678 and the term 0612 is found. Null
     * forms are skipped, and an empty phone list gives false.
     */
    public final boolean phoneMatches(final Pattern pattern, final List<PaylibPhone> phones) {
        for (final PaylibPhone phone : phones) {
            String phoneNumber = phone.getE164Number();
            String nationalNumber = phone.getNationalNumber();

            if ((phoneNumber != null && pattern.matcher(phoneNumber.replaceAll("\\s", "")).find())
                    || (nationalNumber != null && pattern.matcher(nationalNumber
                    .replaceAll("\\s", "")).find())) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return a created PaylibContact whose name and phone number are the searched text
     */
    public PaylibContact createFakeContact(String searchedText) {
        try {
            return PaylibContact.create("",
                    searchedText,
                    Arrays.asList(PaylibPhone.create(phoneUtil.parse(searchedText, "FR"))),
                    null);
        } catch (NumberParseException e) {
            timber.log.Timber.e(e, "Cannot create fake paylib contact");
        }
        return null;
    }

    /**
     * Collects the mobile numbers of contacts whose phone type is 0, formats each as E.164 and
     * checks them in one request through ContactCheckFunction. If no number is left, the filter
     * drops the empty list and the Observable completes without emitting or sending a request.
     */
    public rx.Observable<Map<String, Integer>> getContactStatuses(List<PaylibContact> contacts) {
        return rx.Observable.from(contacts)
                .subscribeOn(Schedulers.computation())
                .filter(new rx.functions.Func1<PaylibContact, Boolean>() {
                    @Override
                    public Boolean call(PaylibContact paylibContact) {
                        return paylibContact.getPhoneType() == 0;
                    }
                })
                .flatMapIterable(new rx.functions.Func1<PaylibContact, Iterable<PaylibPhone>>() {
                    @Override
                    public Iterable<PaylibPhone> call(PaylibContact paylibContact) {
                        return paylibContact.getPhones();
                    }
                })
                .filter(new rx.functions.Func1<PaylibPhone, Boolean>() {
                    @Override
                    public Boolean call(PaylibPhone paylibPhone) {
                        return isMobileNumber(paylibPhone.getE164Number());
                    }
                })
                .map(new rx.functions.Func1<PaylibPhone, P2PContact>() {
                    @Override
                    public P2PContact call(PaylibPhone paylibPhone) {
                        return P2PContact.builder()
                                .typeId("PHONE")
                                .valueId(phoneUtil.format(paylibPhone.getPhoneNumber(), PhoneNumberUtil.PhoneNumberFormat.E164))
                                .build();
                    }
                })
                .toList()
                .filter(new rx.functions.Func1<List<P2PContact>, Boolean>() {
                    @Override
                    public Boolean call(List<P2PContact> p2PContacts) {
                        return p2PContacts != null && !p2PContacts.isEmpty();
                    }
                })
                .flatMap(new ContactCheckFunction(this))
                .map(new rx.functions.Func1<List<ContactResponse>, Map<String, Integer>>() {
                    @Override
                    public Map<String, Integer> call(List<ContactResponse> contactResponses) {
                        Map<String, Integer> result = new HashMap<>(contactResponses.size());
                        for (ContactResponse contactResponse : contactResponses) {
                            // Status 1 means isKnown is true and 2 means it is false; a number
                            // returned twice keeps its last status.
                            result.put(contactResponse.valueId(),
                                    contactResponse.isKnown() ? 1 : 2);
                        }
                        return result;
                    }
                });
    }


    /**
     * True only for a number that parses, is valid and is typed MOBILE, so a number typed
     * FIXED_LINE_OR_MOBILE gives false. A parse failure is logged and counted as not mobile.
     */
    public boolean isMobileNumber(String phoneNumber) {
        try {
            Phonenumber.PhoneNumber phone = phoneUtil.parse(phoneNumber, "FR");
            return phoneUtil.isValidNumber(phone) && phoneUtil.getNumberType(phone) == PhoneNumberUtil.PhoneNumberType.MOBILE;
        } catch (NumberParseException e) {
            timber.log.Timber.e(e,
                    "An error occured while parsing phone number %s, it will be consider as not valid.",
                    phoneNumber);
            return false;
        }
    }

    /**
     * Builds one ContactResponse per contact, with the same type and value and the fixed status
     * string set here, blocking the calling thread until the list is built; an empty input gives
     * an empty list.
     */
    public final List<ContactResponse> toContactResponses(List<P2PContact> p2PContacts) {
        return rx.Observable.from(p2PContacts)
                .map(new rx.functions.Func1<P2PContact, ContactResponse>() {
                    @Override
                    public ContactResponse call(P2PContact p2PContact) {
                        return ContactResponse.builder()
                                .typeId(p2PContact.typeId())
                                .valueId(p2PContact.valueId())
                                .p2pPayeeStatus("UNKOWN")
                                .build();
                    }
                })
                .toList()
                .toBlocking()
                .single();
    }
}
