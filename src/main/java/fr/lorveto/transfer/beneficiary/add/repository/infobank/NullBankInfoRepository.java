package fr.lorveto.transfer.beneficiary.add.repository.infobank;

// No-op implementation of the bank info contract
public class NullBankInfoRepository implements BankInfoContract {
}
