/*
 * Builds DelinquencyProcess test entities through a self-typed generic builder, so subclasses keep
 * their own type B across fluent chains. Nearly every setting is a BeanPopulator that acts on the
 * process bean when it is built, including target, reason, dates and process events. The inner
 * DelinquencyProcessEventBuilder registers itself with its process builder as soon as it is
 * constructed. Each event it configures is created in the process's bundle and added to that
 * process, and event() returns to the process builder. withProcessEventsFromPlan copies plan
 * events, and started runs the process's start logic.
 */
package gw.api.databuilder;

import com.google.common.collect.Ordering;
import com.elnovio.bc.domain.delinquency.impl.DelinquencyProcessEventImpl;
import com.elnovio.bc.domain.delinquency.impl.DelinquencyProcessImpl;
import com.elnovio.bc.system.internal.InternalMethods;
import com.elnovio.bc.util.BCEntities;
import com.elnovio.pl.system.util.DateTimeUtil;

import gw.api.databuilder.populator.BeanPopulator;
import gw.api.domain.delinquency.DelinquencyTarget;
import gw.bc.account.entity.Account;
import gw.bc.delinquency.entity.DelinquencyPlan;
import gw.bc.delinquency.entity.DelinquencyPlanEvent;
import gw.bc.delinquency.entity.DelinquencyProcess;
import gw.bc.delinquency.entity.DelinquencyProcessEvent;
import gw.bc.delinquency.typekey.DelinquencyEventName;
import gw.bc.delinquency.typekey.DelinquencyReason;
import gw.bc.delinquency.typekey.DelinquencyTriggerBasis;
import gw.entity.IEntityType;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.rules.ExecutionSession;

import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;

public class DelinquencyProcessBuilder<T extends DelinquencyProcess, B extends DelinquencyProcessBuilder<T, B>> extends InCurrencySiloBuilder<T, B> {

  /**
   * Only isCompleted uses this, to warn when a completed event is asked to become uncompleted.
   */
  private final static Logger LOGGER = ExecutionSession.getContextualLogger();

  /**
   * Defaults are past due with a start date of today; the IEntityType constructor applies neither
   * default.
   */
  public DelinquencyProcessBuilder() {
    this(DelinquencyProcess.TYPE.get());
    asPastDue().startedToday();
  }
  
  public DelinquencyProcessBuilder(IEntityType type) {
    super(type);
  }

  public B startedToday() {
    return withStartDate(DateTimeUtil.getTodaysDate());
  }
  
  public B withStartDate(Date date) {
    set(DelinquencyProcess.STARTDATE_PROP.get(), date);
    return (B) this;
  }
  
    /**
   * asPastDue() will set the reason to DelinquencyReason.TC_PASTDUE.
   * @return this builder, so that development can continue fluently.
   */  
  public B asPastDue() {
    return withReason(DelinquencyReason.TC_PASTDUE.get());
  }

  /**
   * asFailureToReport() will set the reason to DelinquencyReason.TC_FAILURETOREPORT.
   * @return this builder, so that development can continue fluently.
   */
  public B asFailureToReport() {
    return withReason(DelinquencyReason.TC_FAILURETOREPORT.get());
  }
  
  public B withReason(final DelinquencyReason reason) {
    // The reason is applied to the bean by a populator at build time rather than set as a property
    // value.
    addPopulator(new BeanPopulator<DelinquencyProcess>() {
      
      @Override
      public void execute(DelinquencyProcess delinquencyProcess) {
        delinquencyProcess.setReason(reason);
      }
    });
    return (B)this;
  }
  
  public B onAccount(Account account) {
    return onTarget(account);
  }
  
  protected B onTarget(final DelinquencyTarget target) {
    // The cast to DelinquencyProcessImpl is needed because setTarget is called on the
    // implementation type; onAccount passes its Account through here.
    addPopulator(new BeanPopulator<DelinquencyProcess>() {
      
      @Override
      public void execute(DelinquencyProcess delinquencyProcess) {
        ((DelinquencyProcessImpl)delinquencyProcess).setTarget(target);
      }
    });
    return (B) this;  
  }

  protected DelinquencyPlan _delinquencyPlan = null;
  
  protected BeanPopulator<DelinquencyProcess> _defaultAccountPopulator = null;
  /**
   * Keeps at most one default-account populator, removing any earlier one before adding the new
   * one. When it runs, it builds an Account in the process's currency with the default billing
   * plan. The given plan is added only if non-null, and the account becomes the process target.
   */
  protected void defaultAccountPopulator(final DelinquencyPlan delinquencyPlan) {
    if(null != getPopulator(_defaultAccountPopulator)) {
      removePopulator(_defaultAccountPopulator);
    }
    _defaultAccountPopulator = new BeanPopulator<DelinquencyProcess>() {
      @Override
      public void execute(DelinquencyProcess delinquencyProcess) {
        AccountBuilder builder = new AccountBuilder() 
          .withCurrency(delinquencyProcess.getCurrency())
          .withDefaultBillingPlan();
        if(null != delinquencyPlan ) {
          builder.withDelinquencyPlan(delinquencyPlan);
        }
        Account account = builder.createWithNullsAllowed();
        ((DelinquencyProcessImpl)delinquencyProcess).setTarget(account);
      }
    };
    addPopulator(_defaultAccountPopulator);
  }
  
  public B withInceptionDate(final Date inceptionDate) {
    addPopulator(new BeanPopulator<DelinquencyProcess>() {

      @Override
      public void execute(DelinquencyProcess delinquencyProcess) {
        ((DelinquencyProcessImpl)delinquencyProcess).setInceptionDate(inceptionDate);  
      }
      
    });
    return (B) this;  
  }
  
  public B withExitDate(final Date exitDate) {
    addPopulator(new BeanPopulator<DelinquencyProcess>() {

      @Override
      public void execute(DelinquencyProcess delinquencyProcess) {
        delinquencyProcess.setExitDate(exitDate);  
      }
      
    });
    return (B) this;  
  }
/**
 * Builds one process event for the enclosing process builder. The event defaults to the inception
 * trigger basis and to automatic.
 */
public class DelinquencyProcessEventBuilder extends DataBuilder<DelinquencyProcessEvent, DelinquencyProcessEventBuilder> {

    private DelinquencyProcessBuilder<T,B> _processBuilder;
    protected DelinquencyProcessEventBuilder(DelinquencyProcessBuilder<T,B> processBuilder) {
      super(DelinquencyProcessEvent.TYPE.get());
      _processBuilder = processBuilder;
      withTriggerBasis(DelinquencyTriggerBasis.TC_INCEPTION);
      isAutomatic(true);
      final DelinquencyProcessEventBuilder eventBuilder = this;
      // The populator is registered in the constructor, so the event is attached as soon as
      // withProcessEvent creates this builder, even if event() is never called. It holds the
      // builder itself, so settings chained after construction still apply when the process is
      // built.
      _processBuilder.addPopulator(new BeanPopulator<DelinquencyProcess>() {
  
        @Override
        public void execute(DelinquencyProcess delinquencyProcess) {
          // onProcess adds the currency and process link just before create, so the event matches
          // the process's currency and bundle.
          DelinquencyProcessEvent event = eventBuilder.onProcess(delinquencyProcess).create(delinquencyProcess.getBundle());
          ((DelinquencyProcessImpl)delinquencyProcess).addToProcessEvents(event);
        }
      });
    }
    
    //This method is ONLY called when a process event builder is being attached to a Process.
    protected DelinquencyProcessEventBuilder onProcess(final DelinquencyProcess process) {
      addPopulator(new BeanPopulator<DelinquencyProcessEvent>() {
  
        @Override
        public void execute(DelinquencyProcessEvent bean) {
          bean.setCurrency(process.getCurrency());
          bean.setDelinquencyProcess(process);  
        }
        
      });
      return this;
    }
  
    protected DelinquencyProcessEventBuilder forEventName(String eventName) {
      // Resolves the code through DelinquencyEventName.getTypeKey. It is protected, so outside
      // callers use the typekey overloads.
      return forEventName(DelinquencyEventName.getTypeKey(eventName)); 
    }
    public DelinquencyProcessEventBuilder forEventName(DelinquencyEventName eventName) {
      set(DelinquencyProcessEvent.EVENTNAME_PROP.get(), eventName );
      return this;
    }
    public DelinquencyProcessEventBuilder forEventName(TypeKeyReference<DelinquencyEventName> eventName) {
      return forEventName(eventName.get());
    }
    /**
     * 
     * @param auto -- whether the delinquency process event is automatic. Defaults to true.
     * @return the builder, so that you may continue programming fluently.
     */
    public DelinquencyProcessEventBuilder isAutomatic(boolean auto) {
      set(DelinquencyProcessEvent.AUTOMATIC_PROP.get(), auto);
      return this;
    }
  
    public DelinquencyProcessEventBuilder withOffsetDays(final Integer offsetDays) {
      addPopulator(new BeanPopulator<DelinquencyProcessEvent>() {
  
        @Override
        public void execute(DelinquencyProcessEvent event) {
          event.setOffsetDays(offsetDays);
        }
      });
      
      return this;
    }
  
    public DelinquencyProcessEventBuilder withTargetDate(final Date targetDate) {
      addPopulator(new BeanPopulator<DelinquencyProcessEvent>() {
  
        @Override
        public void execute(DelinquencyProcessEvent event) {
          event.setTargetDate(targetDate);
        }
      });
      
      return this;
    }
    
    /**
     * 
     * @param relativeOrder -- the relative order of the event within the process.
     * @return the builder, so that you may continue programming fluently.
     */
    public DelinquencyProcessEventBuilder withRelativeOrder(Integer relativeOrder) {
      set(DelinquencyProcessEvent.RELATIVEORDER_PROP.get(), relativeOrder);
      return this;
    }
  
    public DelinquencyProcessEventBuilder asExternalEvent() {
      return withTriggerBasis(DelinquencyTriggerBasis.TC_EXTERNAL);
    }
    public DelinquencyProcessEventBuilder asGoodStanding() {
      return withTriggerBasis(DelinquencyTriggerBasis.getTypeKey("GoodStanding"));
    }
    public DelinquencyProcessEventBuilder asInceptionDate() {
      return withTriggerBasis(DelinquencyTriggerBasis.TC_INCEPTION);
    }
    public DelinquencyProcessEventBuilder asPaidThroughDate() {
      return withTriggerBasis(DelinquencyTriggerBasis.TC_PAIDTHROUGHDATE);
    }
    
    public DelinquencyProcessEventBuilder withTriggerBasis(DelinquencyTriggerBasis triggerBasis) {
      set(DelinquencyProcessEvent.TRIGGERBASIS_DYNPROP.get(DelinquencyProcessEvent.TYPE.get()), triggerBasis);
      return this; 
    }
    
    public DelinquencyProcessEventBuilder withTriggerBasis(TypeKeyReference<DelinquencyTriggerBasis> triggerBasis) {
      set(DelinquencyProcessEvent.TRIGGERBASIS_DYNPROP.get(DelinquencyProcessEvent.TYPE.get()), triggerBasis.get());
      return this;
    }
  
    protected boolean _setComplete = false;
    /**
     * Once a true call sets _setComplete, a later false only logs a warning and changes nothing. A
     * false before any true does nothing at all. Each true call goes through completed.
     */
    public DelinquencyProcessEventBuilder isCompleted(boolean complete) {
      if( !complete && _setComplete) {
        LOGGER.warn("Cannot set an event not-completed (not a reversible operation).");
      } else if ( complete ){
        _setComplete = true;
        completed();
      }
      return this;
    }
    public DelinquencyProcessEventBuilder completed() {
      // Uses the ranked addPopulator overload with Integer.MAX_VALUE, unlike the other event
      // populators, which use the plain form.
      addPopulator(Integer.MAX_VALUE, new BeanPopulator<DelinquencyProcessEvent>() {
        @Override
        public void execute(DelinquencyProcessEvent delinquencyProcessEvent) {
          delinquencyProcessEvent.flagCompleted();
        }
      });
      return this;
    }
    
    public B event() {
      // Returns the enclosing process builder cast to B. The event itself was already registered
      // by the constructor.
      return (B) _processBuilder;
    }
  }

  /**
   * Returns the event builder rather than B, so finish its chain with event() to return to the
   * process level.
   */
  public DelinquencyProcessEventBuilder withProcessEvent() {
    return new DelinquencyProcessEventBuilder(this);
  }
  
  public B withRandomProcessEvent() {
    // Adds an automatic DunningLetter1 event and returns straight to the process builder.
    return new DelinquencyProcessEventBuilder(this).forEventName("DunningLetter1").isAutomatic(true).event();
  }
  
  public B withProcessEventsFromPlan() {
    // At build time, event creation is handed to initProcessEvents with the process's reason.
    addPopulator(new BeanPopulator<DelinquencyProcess>() {
      
      @Override
      public void execute(DelinquencyProcess delinquencyProcess) {
        ((DelinquencyProcessImpl) delinquencyProcess).initProcessEvents(delinquencyProcess.getReason());
      }
    });
    
    return (B) this;
  }

  /**
   * Creates a copy of each of the Delinquency Plan's ordered events for the process reason ("process events")
   * on the Delinquency Process, setting the completion time of each as the next value in the sorted list.
   *     Note, if there are more original Plan events than there are dates in the completionTimes list, then
   *     those extra events will remain uncompleted.
   * @param completionTimes -- a list of Dates for when the Delinquency Plan events should be completed.
   *   The list is sorted in order of increasing time before use.
   * @return the builder
   */
  public B withProcessEventsFromPlan(final List<Date> completionTimes) {
    addPopulator(new BeanPopulator<DelinquencyProcess>() {
      @Override
      public void execute(DelinquencyProcess delinquencyProcess) {
        // Sorts a copy, so the caller's list is left unchanged. The comparator calls compareTo on
        // each element, so a null date in the list raises a NullPointerException.
        List<Date> sortedDates = Ordering.from(new Comparator<Date>() {
          @Override
          public int compare(Date d1, Date d2) {
            return d1.compareTo(d2);
          }
        }).sortedCopy(completionTimes);

        Iterator<Date> timesIter = sortedDates.iterator();

        DelinquencyPlan plan = delinquencyProcess.getDelinquencyPlan();
        // Plan events are paired with sorted dates in order. Given dates d2 and d1, with d1
        // earlier, and three ordered plan events: the first completes at d1, the second at d2, and
        // the third gets no completion time and is not flagged current. An empty list leaves every
        // event uncompleted.
        for(DelinquencyPlanEvent planEvent : plan.getOrderedEvents(delinquencyProcess.getReason())) {
          // Each event is created in the process's currency and initialised from its plan event
          // before any completion time is set.
          DelinquencyProcessEventImpl event = (DelinquencyProcessEventImpl) BCEntities.createWithSameCurrencyAs(DelinquencyProcessEvent.TYPE, delinquencyProcess);
          event.initFromPlanEvent(planEvent);

          Date completeDate = null;
          if(timesIter.hasNext()) {
            completeDate = timesIter.next();
            event.setCompletionTime(completeDate);
          }

          ((DelinquencyProcessImpl)delinquencyProcess).addToProcessEvents(event);
          // flagCurrent runs only after the event is added to the process, and only for events
          // that got a completion time.
          if(completeDate != null) {
            event.flagCurrent();
          }
        }
      }
    });

    return (B) this;
  }

  /**
   * Builds the delinquency process, but also calls the start method on it with the process's account and reason.
   * @return the builder
   */
  public B started() {
    // Clears the today start date the default constructor set, so no preset start date is on the
    // process when start runs.
    withStartDate(null);  //clear the start date
    addPopulator(new BeanPopulator<DelinquencyProcess>() {
      @Override
      public void execute(DelinquencyProcess delinquencyProcess) {
        // start receives the account and reason as they stand on the bean when this populator
        // runs.
        InternalMethods.asDelinquencyProcessInternal(delinquencyProcess).start(delinquencyProcess.getAccount(), delinquencyProcess.getReason());
      }
    });
    return (B) this;
  }
}
