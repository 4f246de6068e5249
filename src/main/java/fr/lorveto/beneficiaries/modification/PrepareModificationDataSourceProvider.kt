/*
 * Supplies the data source for the prepare-modification step. It picks a MockDataSource or the
 * real BeneficiaryPrepareModificationDataSource from the factory's enabled flag, the same way
 * ModificationDataSources does.
 */
package fr.lorveto.beneficiaries.modification

import fr.lorveto.beneficiaries.modification.domain.JsonBeneficiaryPrepareModificationResponse
import fr.lorveto.beneficiaries.modification.infrastructure.prepare.JsonBeneficiaryPrepareModificationRequest
import fr.lorveto.beneficiaries.modification.repository.BeneficiaryPrepareModificationDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class PrepareModificationDataSourceProvider {
	fun prepareModificationDataSource(factory: DataSourceFactory): DataSource<JsonBeneficiaryPrepareModificationRequest, JsonBeneficiaryPrepareModificationResponse> =
		with(BeneficiaryPrepareModificationDataSource()) {
			// The if is the last expression of the with block, so it becomes the return value.
			// Both branches use TRANSFER_PREPARE_MODIFICATION_BENEFICIARY, so the mock and real
			// paths target one endpoint.
			if (factory.enabled)
				MockDataSource.forVersion(ServiceEndpoint.TRANSFER_PREPARE_MODIFICATION_BENEFICIARY,
					JsonBeneficiaryPrepareModificationResponse::class.java)
			else
				factory.initForEndpoint(this, ServiceEndpoint.TRANSFER_PREPARE_MODIFICATION_BENEFICIARY)
		}

}
