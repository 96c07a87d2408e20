/*
 * Runs one remote regeneration call for the device, chosen by caseIndex, and returns its outcome
 * as Any?. Cases 0, 1 and 3 return the runCatching Result, so failures come back wrapped rather
 * than thrown. Other cases return the unwrapped value, with an empty list on failure.
 */
package app.device.ui

import app.regeneration.CreateRegenerationEntryRequest
import com.garvabex.app.data.device.DeviceDto
import kotlinx.coroutines.CoroutineScope
import java.time.Instant
import java.util.UUID

// Runs one of several regeneration requests for the device, chosen by caseIndex.
class RegenFetchCoroutine(private val repository: DeviceViewModel, private val device: DeviceDto, private val caseIndex: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when(this.caseIndex) {
            0->{
                runCatching {
                    this.repository.services.deviceRemoteRepository().fetchRegenPlanStatus(this.device.id)
                }
            }
            1->{
                runCatching {
                    this.repository.services.deviceRemoteRepository().fetchRegenPlan(this.device.id)
                }
            }
            2->{
                runCatching {
                    this.repository.services.deviceRemoteRepository().getRegenSchedule(this.device.id)
                }.getOrNull()?.map{
                    maxOf(0, it.ms)
                }?.filter{
                    it > 0
                } ?: emptyList<Int>()
            }
            3->{
                val services = this.repository.services
                runCatching {
                    // The request carries a fresh random UUID, the device id and the current
                    // instant formatted by the profile repository.
                    services.getProfileRepository().api.createEntry(CreateRegenerationEntryRequest(UUID.randomUUID().toString(), this.device.id, services.getProfileRepository().formatter.format(Instant.now())))
                }
            }
            else->{
                runCatching {
                    this.repository.services.deviceRemoteRepository().getRegenSchedule(this.device.id)
                }.getOrDefault(emptyList())
            }
        }
    }
}
